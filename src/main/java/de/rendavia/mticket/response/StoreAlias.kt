package de.rendavia.mticket.response

import com.vallato.core.state.StateMachine

/** The screens' name for the state machine of a screen: holds the state, reduces dispatched actions. */
typealias Store<S, A> = StateMachine<S, A>
