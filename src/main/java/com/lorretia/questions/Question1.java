/*
 * Shows question 1 of 18 on the shared quiz layout and reports the score of the answer picked
 * through the default EventBus. onCreateView inflates the layout. onViewCreated then fills in the
 * texts and gives each button a listener. Each listener stores its score in post[1], next to the
 * question number in post[0], and posts a QuizEvent.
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

public class Question1 extends Fragment {

	/**
	 * Created in onViewCreated, so it is null until the view exists; all three listeners share
	 * this one array and overwrite it.
	 */
	int [] post;

	String Q = "Within the past six months, have you had any sexual contact?";
	String CA = "Yes, many";
	String WA1 = "Once or twice";
	String WA2 = "No";

	public Question1() {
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

		qProg.setText("1/18");

		question.setText(Q);

		// Labels run from lowest to highest score: "No" 0, "Once or twice" 1, "Yes, many" 2,
		// matching the values the listeners below assign.
		Answer1.setText(WA2);
		Answer2.setText(WA1);
		Answer3.setText(CA);

		//Array carrying the answer score

		post = new int[2];
		// 1 matches the number in the "1/18" progress text.
		post[0] = 1;

		Answer1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 0;
				EventBus.getDefault().post(new QuizEvent(post));
			}
		} );

		Answer2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				post[1] = 1;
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
