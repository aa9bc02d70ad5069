/*
 * Displays question 4 of 18 and publishes the selected answer's score on the default EventBus.
 * After onCreateView inflates fragment_quiz, onViewCreated labels the views, sets post[0] to 4 and
 * binds one click listener per button. Each listener stores 0, 1 or 2 in post[1] and posts a
 * QuizEvent over the shared array.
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

public class Question4 extends Fragment {

	String Q = "During sexual intercourse, do you use condoms (male or female)?";
	String CA = "No";
	String WA1 = "Yes";
	String WA2 = "Sometimes";
	/**
	 * Two ints, the question number then the score; a fresh array is allocated whenever the view
	 * is created.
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

	    progress.setText("4/18");
	    question.setText(Q);
	    // Here CA is "No", so button1 scores 2; Button01 carries WA2 ("Sometimes") for 1, and
	    // Button02 carries WA1 ("Yes") for 0.
	    Answer1.setText(CA);
	    Answer2.setText(WA2);
	    Answer3.setText(WA1);
	    post = new int[2];
	    post[0] = 4;
	    
	    Answer1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {   
	    		post[1] = 2;
	    	    EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    Answer2.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		post[1] = 1;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    // Tapping "Yes" posts {4, 0}; the same array object goes to every event from this view.
	    Answer3.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {     		
	    		post[1] = 0;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	}
}
