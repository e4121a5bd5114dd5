package de.rendavia.mticket.response

import com.vallato.core.state.StateMachine

/** Hands [event] to the state machine: [StateMachine.dispatch] under the name some screens use. */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.send(event: E) = dispatch(event)
