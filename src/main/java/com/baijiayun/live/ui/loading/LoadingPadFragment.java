/*
 * Inflates the loading layout over the pad room, gives the binding this fragment as a variable,
 * and wires the back view to finish the host activity.
 */
package com.baijiayun.live.ui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.live.ui.databinding.FragmentLoadingPadBinding;

/**
 * Covers the pad room while it is being entered; back leaves the room.
 */
public class LoadingPadFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLoadingPadBinding binding = FragmentLoadingPadBinding.inflate(inflater, container, false);
        binding.setLoadingFragment(this);
        // Finishing the activity, rather than removing this fragment, leaves the whole room, not
        // just the loading cover.
        binding.fragmentLoadingBack.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }

    public boolean showTechSupport() {
        return false;
    }
}
