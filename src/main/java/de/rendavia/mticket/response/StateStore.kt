package de.rendavia.mticket.response

import com.vallato.core.state.StateMachine

/** The screen state machine under the names some screens give it. */
typealias StateStore<T, E> = StateMachine<T, E>

typealias ViewBinder<T, E> = StateMachine<T, E>

/** A state machine's listener under the name the segment departures screen implements. */
typealias StateObserver<T, E> = StateListener<T, E>
