/*
 * Shows question 2 of 18 in the shared quiz layout and reports the tapped answer on the default
 * EventBus. onViewCreated fills in the text, allocates post and gives each button a listener that
 * writes its score into post[1] before posting a QuizEvent built around that same array.
 */
package com.lorretia.questions;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorretia.stdtest.QuizEvent;
import com.lorretia.stdtest.R;

import de.greenrobot.event.EventBus;

public class Question2 extends Fragment {

	String Q = "Within the past six months have you had more than one partner?";
	String CA = "Yes, more than one";
	String WA1 = "Only one";
	String WA2 = "Not even one";
	/**
	 * Slot 0 is the question number and slot 1 the latest score; it stays null until onViewCreated
	 * runs, which happens before any click can fire.
	 */
	int[] post;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_quiz, container, false);   
		return view;	
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
	    final TextView progress = (TextView) view.findViewById(R.id.textView2);
	    final TextView question = (TextView) view.findViewById(R.id.textView1);
	    final Button Answer1 = (Button) view.findViewById(R.id.button1);
	    final Button Answer2 = (Button) view.findViewById(R.id.Button01);
	    final Button Answer3 = (Button) view.findViewById(R.id.Button02);

	    progress.setText("2/18");
	    question.setText(Q);
	    // The labels do not follow the field order: button1 shows WA1 and scores 1, Button01 shows
	    // CA and scores 2, and Button02 shows WA2 and scores 0.
	    Answer1.setText(WA1);
	    Answer2.setText(CA);
	    Answer3.setText(WA2);
	    post = new int[2];
	    post[0] = 2;
	    
	    // Every click reuses one array, so tapping "Only one" posts {2, 1}.
	    Answer1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {   
	    		post[1] = 1;
	    	    EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    Answer2.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		post[1] = 2;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    Answer3.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {     		
	    		post[1] = 0;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	}
}
