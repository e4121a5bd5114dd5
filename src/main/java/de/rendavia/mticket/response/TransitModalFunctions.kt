@file:JvmName("TransitModalFunctions")

package de.rendavia.mticket.response

import com.vallato.modal.ModalFragment
import com.vallato.modal.SingleChoiceModalData

/** Scrolls the single-choice modal to its selected item, as bindSingleChoiceModal does. */
fun ModalFragment.bindSingleChoiceData(data: SingleChoiceModalData?) = bindSingleChoiceModal(this, data)
