package de.rendavia.mticket.response;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type [Int].
 * @property step the number by which the value is incremented on each step.
 */
public final class IntRangeIterator extends IntIterator {
  private final int step;

  private boolean hasNextValue;

  private int nextValue;

  /**
   * Creates `IntRangeIterator` for an integer progression defined by the specified first, last and step values.
   *
   * @param first the first value of the progression.
   * @param last the last value of the progression.
   * @param step the step value of the progression.
   */
  public IntRangeIterator(int first, int last, int step) {
    this.step = step;
    this.end = last;
    boolean hasNextValue;
    // The range is empty when the step moves away from last. For example, first 5, last 1, step 1
    // is empty.
    if (step > 0 ? first > last : first < last) {
      hasNextValue = false;
    } else {
      hasNextValue = true;
    }

    this.hasNextValue = hasNextValue;
    // An empty iterator parks nextValue at end, so nextInt reaches the throw path.
    this.nextValue = this.hasNextValue ? first : this.end;
  }

  @Override
  public boolean hasNext() {
    return hasNextValue;
  }

  @Override
  public int nextInt() {
    int value = nextValue;
    // Stopping relies on the values landing exactly on end. For example, 1, 3, 5 with step 2 stops
    // after 5.
    if (value == end) {
      if (!hasNextValue) {
        throw new NoSuchElementException();
      }

      hasNextValue = false;
    } else {
      nextValue = step + value;
    }

    return value;
  }

  private final int end;
}
