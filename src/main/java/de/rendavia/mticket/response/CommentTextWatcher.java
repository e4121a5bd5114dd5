package de.rendavia.mticket.response;

import android.widget.EditText;

import com.vallato.ui.atom.Button;

/**
 * Text-change callback that keeps the send button enabled only while the comment field is
 * non-empty.
 */
final class CommentTextWatcher extends LambdaBase implements ComposableFunction2<EditText, CharSequence, UnitValue>
{
	final FeedbackInputBinding binding;

	CommentTextWatcher(final FeedbackInputBinding $binding)
	{
		// 2 is the arity, matching the two parameters of invoke.
		super(2);
		this.binding = $binding;
	}

	public final void onTextChanged(final EditText $this$addTextChangedListener, final CharSequence it)
	{
		RuntimeChecks.checkParameterNotNull($this$addTextChangedListener, "$this$addTextChangedListener");
		RuntimeChecks.checkParameterNotNull(it, "it");
		Button button = this.binding.sendButton;
		// The field's full current text is checked, not the it argument.
		CharSequence text = $this$addTextChangedListener.getText();
		button.setEnabled(!(text == null || text.length() == 0));
	}

	@Override
	public UnitValue invoke(final EditText p1, final CharSequence p2)
	{
		onTextChanged(p1, p2);
		return UnitValue.INSTANCE;
	}
}
