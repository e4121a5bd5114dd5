/*
 * Shows a list row where the user types a feedback comment, optionally ticks a checkbox and
 * presses send, all set up from the modal data passed to bind. When the data requires a comment,
 * the send button's enabled state is set once from the current text and then kept current by a
 * CommentTextWatcher; otherwise the button is simply enabled. Pressing send hands the listener the
 * typed text and the checkbox state. The ViewGroup constructor inflates the binding from the
 * parent's context and then delegates to the binding constructor.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.vallato.analytics.Analytics;
import com.vallato.feedback.CommentFeedbackModalData;
import com.vallato.ui.atom.Button;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentFeedbackViewHolder extends RecyclerView.ViewHolder
{
	private final FeedbackInputBinding binding;
	/**
	 * Called once per send click with the comment text and whether the checkbox is ticked.
	 */
	private final Function2<String, Boolean, Unit> listener;

	public CommentFeedbackViewHolder(final FeedbackInputBinding binding, final Function2<? super String, ? super Boolean, Unit> listener)
	{
		super(binding.getRoot());
		Intrinsics.checkParameterNotNull(binding, "binding");
		Intrinsics.checkParameterNotNull(listener, "listener");
		this.binding = binding;
		this.listener = (Function2<String, Boolean, Unit>) listener;
	}

	public CommentFeedbackViewHolder(final ViewGroup parent, final Function2<? super String, ? super Boolean, Unit> listener)
	{
		this(inflateBinding(parent, listener), listener);
	}

	public final void bind(final CommentFeedbackModalData data)
	{
		Intrinsics.checkParameterNotNull(data, "data");
		FeedbackInputBinding it = this.binding;
		it.input.setHint(data.getHint());
		it.input.setLines(data.getLines());
		CheckBox checkbox = it.checkbox;
		Intrinsics.checkExpressionNotNull(checkbox, "checkbox");
		// Only visibility depends on the flag; the checked state and text below are applied even
		// when the checkbox is hidden.
		ViewExtensionsKt.setVisible$default(checkbox, data.getCheckboxEnabled(), null, 2, null);
		it.checkbox.setChecked(data.getCheckboxDefaultStatus());
		it.checkbox.setText(data.getCheckboxText());
		it.sendButton.setTextWithInfo(data.getButtonText(), new Analytics.Info("SendFeedback", null));
		if (data.getRequiresComment())
		{
			Button button = it.sendButton;
			CharSequence text = it.input.getText();
			// Null text, or text shorter than the minimum length (1 unless set), disables send.
			button.setEnabled(!(text == null || text.length() < data.getMinLength()));
			TextInputEditText input = it.input;
			Intrinsics.checkExpressionNotNull(input, "input");
			// The watcher repeats the same length check on each edit, so the button follows the
			// text from this starting state.
			EditTextExtensions.addTextChangedListener(input, new CommentTextWatcher(it, data.getMinLength()));
		}
		else
		{
			it.sendButton.setEnabled(true);
		}
		// Set on every bind; a view holds one click listener, so this replaces the handler from
		// any earlier bind.
		it.sendButton.setOnClickListener(view -> onSendClicked(CommentFeedbackViewHolder.this, it, view));
	}

	private static FeedbackInputBinding inflateBinding(final ViewGroup parent, final Function2<? super String, ? super Boolean, Unit> listener)
	{
		Intrinsics.checkParameterNotNull(parent, "parent");
		Intrinsics.checkParameterNotNull(listener, "listener");
		// Not attached here, because RecyclerView adds item views to the parent itself.
		FeedbackInputBinding it = FeedbackInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		Intrinsics.checkExpressionNotNull(it, "inflate(\n            Lay\u2026          false\n        )");
		return it;
	}

	private static final void onSendClicked(final CommentFeedbackViewHolder this$0, final FeedbackInputBinding it, final View it2)
	{
		Intrinsics.checkParameterNotNull(this$0, "this$0");
		Intrinsics.checkParameterNotNull(it, "$this_run");
		// String.valueOf turns null text into the string "null" instead of passing null to the
		// listener.
		this$0.listener.invoke(String.valueOf(it.input.getText()), it.checkbox.isChecked());
	}
}
