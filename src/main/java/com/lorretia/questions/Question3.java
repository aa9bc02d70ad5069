/*
 * Presents question 3 of 18 on the fragment_quiz layout and sends the pick over the default
 * EventBus. onCreateView inflates the layout. onViewCreated then sets the progress, question and
 * answer text, allocates post with slot 0 set to 3, and attaches a listener to each of the three
 * buttons.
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

public class Question3 extends Fragment {

	String Q = "Do you think your sexual partner(s) had any sexual contact with any other partner in the past 12 months?";
	String CA = "Yes";
	String WA1 = "No";
	String WA2 = "I don't know";
	/**
	 * Pairs the question number with the score and is shared by every QuizEvent this view posts;
	 * it is null until onViewCreated.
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

	    progress.setText("3/18");
	    question.setText(Q);
	    Answer1.setText(CA);
	    Answer2.setText(WA1);
	    Answer3.setText(WA2);
	    post = new int[2];
	    post[0] = 3;
	    
	    Answer1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {   
	    		post[1] = 2;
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
	    // A tap here overwrites post[1] with 1 and posts {3, 1}.
	    Answer3.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {     		
	    		post[1] = 1;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	}
}
