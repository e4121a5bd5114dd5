package de.rendavia.mticket.response;

/**
 * The actions of a rental booking's buttons. The declaration order is the order the buttons are
 * shown in (ButtonOrderComparator).
 */
public enum ButtonAction {
    LEASE,
    RESERVE,
    CANCEL,
    FINISH,
    HOW_TO_LEASE,
    HOW_TO_FINISH,
    EXTEND
}
