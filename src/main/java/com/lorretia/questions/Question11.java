/*
 * Shows question 11 of 18 on the shared quiz layout and reports the score of the answer picked
 * through the default EventBus. onCreateView inflates the layout. onViewCreated then sets the
 * texts and attaches a listener to each button. Each listener puts its score in post[1], next to
 * 11 in post[0], and posts a QuizEvent.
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

public class Question11 extends Fragment {

	int [] post;

	String Q = "During sexual intercourse, do you experience any pain or discomfort?";
	String CA = "Yes";
	String WA1 = "No";
	String WA2 = "Sometimes";

	public Question11() {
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

		// Here "No" sits first and scores 0, "Yes" is in the middle and scores 2, and "Sometimes"
		// is last and scores 1; a label moved to another button must take its score with it.
		Answer1.setText(WA1);
		Answer2.setText(CA);
		Answer3.setText(WA2);

		qProg.setText("11/18");

		// Built after the buttons are found but before any click can fire, so the listeners never
		// see a null array.
		post = new int[2];
		post[0] = 11;

		Answer1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 0;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		} );

		Answer2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {

				post[1] = 2;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		});

		Answer3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 1;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		} );
	}
}
