package de.rendavia.mticket.response;

interface Action4 {
    /**
     * Single action with no arguments and no result.
     */
    void perform();
}
