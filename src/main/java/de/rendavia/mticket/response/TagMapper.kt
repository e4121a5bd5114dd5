package de.rendavia.mticket.response

import android.content.Context
import com.vallato.ui.atom.IconSize

/** The tags of a shared vehicle (its features, as the provider names them) as tag rows. */
object TagMapper {

    @JvmStatic
    fun mapTags(context: Context, tags: List<String>?): List<Tag.TagItem> =
        tags.orEmpty().filter { it.isNotBlank() }.map { Tag.TagItem(it, null, IconSize.SMALL) }
}
