/*
 * Shows question 6 of 18 and turns each answer tap into a QuizEvent on the default EventBus. The
 * layout is inflated in onCreateView. onViewCreated must run before any tap, since it fills the
 * labels, creates post with slot 0 set to 6 and installs the three listeners that write slot 1.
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

public class Question6 extends Fragment {

	String Q = "Do you have a sore throat?";
	String CA = "Yes";
	String WA1 = "No";
	String WA2 = "Sometimes";
	/**
	 * Holds {question number, score} and is null before onViewCreated.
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

	    progress.setText("6/18");
	    question.setText(Q);
	    // CA ("Yes") sits last here: button1 shows WA2 and scores 1, Button01 shows WA1 and scores
	    // 0, and Button02 shows CA and scores 2.
	    Answer1.setText(WA2);
	    Answer2.setText(WA1);
	    Answer3.setText(CA);
	    post = new int[2];
	    post[0] = 6;
	    
	    Answer1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {   
	    		post[1] = 1;
	    	    EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    Answer2.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		post[1] = 0;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    // A "Yes" tap posts {6, 2}, reusing the same array that every earlier event got.
	    Answer3.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {     		
	    		post[1] = 2;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	}
}
