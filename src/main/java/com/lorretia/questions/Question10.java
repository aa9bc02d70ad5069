/*
 * Shows question 10 of 18 on the shared quiz layout and reports the score of the answer picked
 * through the default EventBus. onCreateView inflates the layout. onViewCreated then sets the
 * texts, puts 10 in slot 0 of post, and gives each button a listener. Each listener writes its
 * score to slot 1 and posts a QuizEvent.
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

public class Question10 extends Fragment {

	/**
	 * All three listeners share this array and overwrite it in place, so every QuizEvent is built
	 * from the same array object.
	 */
	int [] post;

	String Q = "Are you experiencing any vaginal or penile discharge?";
	String CA = "Yes";
	String WA1 = "No";
	String WA2 = "Sometimes";

	public Question10() {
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

		TextView qProg = (TextView) view.findViewById(R.id.textView2);
		TextView question = (TextView) view.findViewById(R.id.textView1);

		Button Answer1 = (Button) view.findViewById(R.id.button1);

		Button Answer2 = (Button) view.findViewById(R.id.Button01);

		Button Answer3 = (Button) view.findViewById(R.id.Button02);

		question.setText(Q);

		// Scores do not rise with button position here: "Sometimes" and "Yes" both score 2 and
		// "No" scores 0, so keep each label paired with its listener's value.
		Answer1.setText(WA2);
		Answer2.setText(WA1);
		Answer3.setText(CA);

		qProg.setText("10/18");

		post = new int[2];
		post[0] = 10;

		Answer1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 2;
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

				post[1] = 2;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		} );
	}
}
