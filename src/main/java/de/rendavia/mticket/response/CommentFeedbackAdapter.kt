package de.rendavia.mticket.response

import android.view.ViewGroup
import com.vallato.feedback.CommentFeedbackModalData

/**
 * The content of the comment feedback modal: its title over the comment form described by [data].
 * Send hands the comment and the check box state to [onSubmit].
 */
class CommentFeedbackAdapter(
    title: String,
    data: CommentFeedbackModalData,
    onSubmit: (String, Boolean) -> Unit
) : DelegatingAdapter(TitleModel(), CommentInputDelegate(onSubmit)) {

    init {
        submitItems(listOf(TitleModel.TitleModelItem(title), data))
    }

    private class CommentInputDelegate(
        private val onSubmit: (String, Boolean) -> Unit
    ) : ItemDiffAdapter<CommentFeedbackModalData, CommentFeedbackViewHolder>(CommentFeedbackModalData::class.java) {

        override fun createViewHolder(viewGroup: ViewGroup) = CommentFeedbackViewHolder(viewGroup, onSubmit)

        override fun bindItem(viewHolder: CommentFeedbackViewHolder, item: CommentFeedbackModalData) = viewHolder.bind(item)

        override fun isSameItem(oldItem: CommentFeedbackModalData, newItem: CommentFeedbackModalData) = oldItem == newItem
    }
}
