/*
 * Acts as a two-argument function: invoke forwards each text change to onTextChanged, which reads
 * the field's whole current text and enables or disables the send button by its length.
 */
package de.rendavia.mticket.response;

import android.widget.EditText;

import com.vallato.ui.atom.Button;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Text-change callback that keeps the send button enabled only while the comment field holds at
 * least minLength characters (1: non-empty).
 */
final class CommentTextWatcher extends Lambda<Unit> implements Function2<EditText, CharSequence, Unit>
{
	final FeedbackInputBinding binding;
	final int minLength;

	CommentTextWatcher(final FeedbackInputBinding $binding, final int minLength)
	{
		// Declares an arity of two, matching the Function2 it implements.
		super(2);
		this.binding = $binding;
		this.minLength = minLength;
	}

	public final void onTextChanged(final EditText $this$addTextChangedListener, final CharSequence it)
	{
		Intrinsics.checkParameterNotNull($this$addTextChangedListener, "$this$addTextChangedListener");
		Intrinsics.checkParameterNotNull(it, "it");
		Button button = this.binding.sendButton;
		CharSequence text = $this$addTextChangedListener.getText();
		// Checks the field's own text, not the passed sequence; with minLength 3, "ab" disables
		// the button and "abc" enables it.
		button.setEnabled(!(text == null || text.length() < minLength));
	}

	@Override
	public Unit invoke(final EditText p1, final CharSequence p2)
	{
		onTextChanged(p1, p2);
		return Unit.INSTANCE;
	}
}
