/*
 * Shows the quiz score: it inflates the results layout and, once the view exists, fills its score
 * TextView with the formatted score string built from the int argument "correct".
 */
package com.lorretia.stdtest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The results screen. It shows the score that MainActivity hands it as the "correct" argument.
 */
public class ResultsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_results, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView score = (TextView) view.findViewById(R.id.score);
		// Bundle.getInt yields 0 when "correct" is absent, so a missing score shows as zero.
		score.setText(getString(R.string.score, getArguments().getInt("correct")));
	}
}
