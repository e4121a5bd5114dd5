/*
 * Lists three positions: BEGINNING, MIDDLE and AFTER_DOT. The enum carries no behaviour of its
 * own.
 */
package de.rendavia.mticket.response;

enum SentenceDotPosition
{
    BEGINNING, 
    MIDDLE, 
    AFTER_DOT;
}
