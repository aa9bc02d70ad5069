/*
 * Asks question 9 of 18 and publishes the answer's score on the default EventBus. onViewCreated
 * fills the quiz layout that onCreateView inflated and allocates post with slot 0 set to 9. It
 * then gives each of the three buttons a listener that stores 0, 1 or 2 in slot 1 and posts a
 * QuizEvent wrapping post.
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

public class Question9 extends Fragment {

	String Q = "Are you experiencing any lower abdominal pain?";
	String CA = "Yes";
	String WA1 = "No";
	String WA2 = "Sometimes";
	/**
	 * Null until onViewCreated; the buttons have no listeners before then, so a click cannot reach
	 * it early.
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

	    progress.setText("9/18");
	    question.setText(Q);
	    // Same placement as question 5: button1 shows WA1 ("No") and scores 0, Button01 shows CA
	    // ("Yes") and scores 2, and Button02 shows WA2 ("Sometimes") and scores 1.
	    Answer1.setText(WA1);
	    Answer2.setText(CA);
	    Answer3.setText(WA2);
	    post = new int[2];
	    post[0] = 9;
	    
	    Answer1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {   
	    		post[1] = 0;
	    	    EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    // A "Yes" tap posts {9, 2} through the array shared with every earlier event.
	    Answer2.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		post[1] = 2;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	    Answer3.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {     		
	    		post[1] = 1;
	    		EventBus.getDefault().post(new QuizEvent(post));
	    		return;
	    	}
	    });
	}
}
