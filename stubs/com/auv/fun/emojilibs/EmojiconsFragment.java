// Stand-in for the emoji library com.auv.fun.emojilibs (not served by the registry).
// The emoji panel: the Unicode emoticons block (U+1F600 to U+1F64F) in a grid, closed by the key
// U+1FACE that the host treats as delete; plus the helpers that type an emoji into, or delete back
// from, an EditText.
package com.auv.fun.emojilibs;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.auv.fun.emojilibs.emoji.Emojicon;

public class EmojiconsFragment extends Fragment {

    public interface OnEmojiconSendClickedListener {
        void onEmojiconSendClicked(View view);
    }

    private static final int FIRST = 0x1F600;
    private static final int LAST = 0x1F64F;
    private static final int DELETE_KEY = 0x1FACE;

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        return new EmojiconsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        frame.setId(View.generateViewId());
        int[] codePoints = new int[LAST - FIRST + 2];
        for (int i = 0; i <= LAST - FIRST; i++) {
            codePoints[i] = FIRST + i;
        }
        codePoints[codePoints.length - 1] = DELETE_KEY;
        getChildFragmentManager().beginTransaction()
                .replace(frame.getId(), EmojiconGridFragment.newInstance(codePoints))
                .commit();
        return frame;
    }

    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        Editable text = editText.getText();
        if (start < 0) {
            text.append(emojicon.getEmoji());
        } else {
            text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
        }
    }

    public static void backspace(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
