/*
 * Shows question 16 of 18 on the shared quiz layout and reports the score of the answer picked
 * through the default EventBus. onCreateView inflates the layout. onViewCreated then sets the
 * texts, puts 16 in post[0], and attaches one listener per button. Each listener writes its score
 * to post[1] and posts a QuizEvent.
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

public class Question16 extends Fragment {

	int [] post;

	String Q = "Do you feel a burning sensation while peeing?";
	String CA = "Yes";
	String WA1 = "No";
	String WA2 = "Not sure, maybe sometimes";

	public Question16() {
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

		Answer1.setText(CA);
		Answer2.setText(WA1);
		Answer3.setText(WA2);

		qProg.setText("16/18");

		post = new int[2];
		post[0] = 16;

		Answer1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// 3 is the largest score any listener in these question fragments posts. "No"
				// scores 0 and "Not sure, maybe sometimes" scores 1.
				post[1] = 3;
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
