/*
 * Displays question 8 of 18 in the shared quiz layout and sends the tapped answer's score on the
 * default EventBus. onCreateView inflates the layout. onViewCreated labels the text views and
 * buttons, creates post with 8 in slot 0, and hooks each button to write its score into slot 1
 * before posting a QuizEvent.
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

public class Question8 extends Fragment {

	String Q = "Have you or your partner had an STD in the past?";
	String CA = "Yes";
	String WA1 = "No";
	String WA2 = "I'm not sure";
	/**
	 * Holds the question number and the score; one array is passed to every QuizEvent from this
	 * view.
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

	    progress.setText("8/18");
	    question.setText(Q);
	    Answer1.setText(WA2);
	    Answer2.setText(CA);
	    Answer3.setText(WA1);
	    post = new int[2];
	    post[0] = 8;
	    
	    Answer1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {   
	    		post[1] = 1;
	    	    EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    // "Yes" overwrites slot 1 with 2, so the event carries {8, 2}.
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
