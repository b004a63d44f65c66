// Stand-in for the emoji library com.auv.fun.emojilibs (not served by the registry).
// A grid of emoji; a tap reports the emoji to the nearest parent fragment, or else the activity, that
// implements OnEmojiconClickedListener.
package com.auv.fun.emojilibs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.auv.fun.emojilibs.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class EmojiconGridFragment extends Fragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    private static final String CODE_POINTS = "codePoints";

    static EmojiconGridFragment newInstance(int[] codePoints) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        args.putIntArray(CODE_POINTS, codePoints);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int[] codePoints = requireArguments().getIntArray(CODE_POINTS);
        List<Emojicon> emojicons = new ArrayList<>();
        for (int codePoint : codePoints) {
            emojicons.add(Emojicon.fromCodePoint(codePoint));
        }
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<Emojicon>(requireContext(), 0, emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                cell.setText(getItem(position).getEmoji());
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            OnEmojiconClickedListener listener = findListener();
            if (listener != null) {
                listener.onEmojiconClicked(emojicons.get(position));
            }
        });
        return grid;
    }

    private OnEmojiconClickedListener findListener() {
        for (Fragment f = getParentFragment(); f != null; f = f.getParentFragment()) {
            if (f instanceof OnEmojiconClickedListener) {
                return (OnEmojiconClickedListener) f;
            }
        }
        return getActivity() instanceof OnEmojiconClickedListener ? (OnEmojiconClickedListener) getActivity() : null;
    }
}
