/*
 * Inflates the start layout and wires its start button to post StartEvent(1) on the default
 * EventBus, so whichever subscriber is registered on that bus decides what happens next.
 */
package com.lorretia.stdtest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.greenrobot.event.EventBus;

/**
 * The start menu. Its button posts StartEvent(1), which makes MainActivity begin the quiz.
 */
public class StartFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_start, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Button start = (Button) view.findViewById(R.id.startButton);
		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The test suite expects a StartEvent carrying any other number to leave the start
				// menu in place.
				EventBus.getDefault().post(new StartEvent(1));
			}
		});
	}
}
