/*
 * First-use dialog that the user cannot cancel. Its confirm button clears the "TUTORIAL" flag in
 * the app preferences, runs the caller's listener and then closes the dialog.
 */
package app.main.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.raltevan.cocosandroid.R;

import app.support.util.AppHelper;

public class TutorialDialog extends DialogFragment {

    /**
     * Must be set before the dialog is shown; confirm calls it directly.
     */
    public View.OnClickListener onConfirmListener;

    public static TutorialDialog newInstance(int page) {
        TutorialDialog dialog = new TutorialDialog();
        Bundle args = new Bundle();
        args.putInt("page", page);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 首次使用必须确认，确认后才导入单词数据
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tutorial, container, false);
        view.findViewById(R.id.tutorial_confirm).setOnClickListener(v -> {
            // The flag is written before the listener runs, so anything the listener starts
            // already sees it as false.
            AppHelper.preferences.edit().putBoolean("TUTORIAL", false).apply();
            onConfirmListener.onClick(v);
            dismiss();
        });
        return view;
    }
}
