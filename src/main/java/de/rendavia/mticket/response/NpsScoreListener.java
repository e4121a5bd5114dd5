/*
 * A seek bar listener that enables the send button as soon as the user starts dragging the score
 * slider. Score changes go to the interface's default handling.
 */
package de.rendavia.mticket.response;

import com.vallato.feedback.CustomSeekBar;

public final class NpsScoreListener implements CustomSeekBar.NpsScoreListener {
    final NpsSelectionBinding binding;

    @Override
    public void onNpsScoreChanged(int i) {
        CustomSeekBar.NpsScoreListener.super.onNpsScoreChanged(i);
    }

    NpsScoreListener(NpsSelectionBinding npsSelectionBinding) {
        this.binding = npsSelectionBinding;
    }

    @Override
    public void onTrackingStarted() {
        this.binding.sendButton.setEnabled(true);
    }
}
