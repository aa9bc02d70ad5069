/*
 * Shows question 13 of 18 on the shared quiz layout and reports the score of the answer picked
 * through the default EventBus. onCreateView inflates the layout. onViewCreated must run after it,
 * because it looks up the views inside that layout. It then sets the texts and gives each button a
 * listener that stores its score in post[1] and posts a QuizEvent.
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

public class Question13 extends Fragment {

	int [] post;

	String Q = "Are you concerned about having an STD?";
	String CA = "Yes, a lot";
	String WA1 = "A little bit";
	String WA2 = "No, not at all";

	public Question13() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_quiz, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The view passed in is the one onCreateView returned, so these lookups search the
		// inflated fragment_quiz layout.
		TextView qProg = (TextView) view.findViewById(R.id.textView2);
		TextView question = (TextView) view.findViewById(R.id.textView1);

		Button Answer1 = (Button) view.findViewById(R.id.button1);
		Button Answer2 = (Button) view.findViewById(R.id.Button01);
		Button Answer3 = (Button) view.findViewById(R.id.Button02);

		question.setText(Q);

		// Button order differs from field order: "A little bit" scores 1, "No, not at all" 0 and
		// "Yes, a lot" 1. Move a label and its score together.
		Answer1.setText(WA1);
		Answer2.setText(WA2);
		Answer3.setText(CA);

		qProg.setText("13/18");

		post = new int[2];
		// Slot 0 carries 13 so each event names this question; slot 1 is filled only when a button
		// is clicked.
		post[0] = 13;

		Answer1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 1;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		} );

		Answer2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 0;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		} );

		Answer3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 1;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		} );
	}
}
