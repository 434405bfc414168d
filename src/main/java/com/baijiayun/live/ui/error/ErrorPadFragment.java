/*
 * Shows why the pad room could not be entered and lets the user retry or leave. newInstance stores
 * the error model and the unique-check flag, and onCreateView hands both, plus the fragment
 * itself, to the layout's binding. retry either re-enters through the hosting
 * LiveRoomSingleActivity or, when the model allows only leaving, finishes the activity.
 */
package com.baijiayun.live.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.live.ui.databinding.FragmentPadErrorBinding;

/**
 * Shown when the pad room can't be entered: the reason, and retry or leave. checkUnique false marks
 * a login from another device, where the retry enters anyway.
 */
public class ErrorPadFragment extends Fragment {

    private ErrorFragmentModel model;
    private boolean checkUnique = true;

    /**
     * The values live only in fields, not in the fragment's arguments. A fragment recreated by the
     * system starts with a null model and checkUnique true.
     */
    public static ErrorPadFragment newInstance(ErrorFragmentModel model, boolean checkUnique) {
        ErrorPadFragment fragment = new ErrorPadFragment();
        fragment.model = model;
        fragment.checkUnique = checkUnique;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPadErrorBinding binding = FragmentPadErrorBinding.inflate(inflater, container, false);
        binding.setErrorModel(model);
        binding.setCheckUnique(checkUnique);
        binding.setErrorFragment(this);
        return binding.getRoot();
    }

    public void onBack() {
        requireActivity().finish();
    }

    public void retry() {
        // A null model counts as retryable. When showFinish is true, retry just leaves, as onBack
        // does.
        if (model != null && model.showFinish()) {
            onBack();
            return;
        }
        ((LiveRoomSingleActivity) requireActivity()).enterRoom(checkUnique);
    }

    public boolean showTechSupport() {
        return false;
    }
}
