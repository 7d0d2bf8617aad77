/*
 * Review tab of the main screen. It inflates its layout and starts ChineseSelectionActivity from
 * the start button. It holds no state, so a tab rebuilt by newInstance or by the system after a
 * configuration change loses nothing.
 */
package com.raltevan.cocosandroid.module.review;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.activity.ChineseSelectionActivity;

public class NewReviewFragment extends Fragment {

    public static NewReviewFragment newInstance() {
        return new NewReviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        view.findViewById(R.id.start_review).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), ChineseSelectionActivity.class)));
        return view;
    }
}
