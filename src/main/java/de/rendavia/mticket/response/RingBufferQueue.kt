package de.rendavia.mticket.response

/**
 * FIFO queue implementation based on a ring buffer.
 *
 * This class is not thread-safe.
 *
 * @param E the type of elements in this queue
 */
@Suppress(
    "MagicNumber",
    "UNCHECKED_CAST",
    "ComplexMethod",
    "NestedBlockDepth",
    "NoNameShadowing",
    "ReturnCount"
)
open class RingBufferQueue<E : Any> {
    private var head = 0
    private var tail = 0

    /**
     * The size must stay a power of two: indices wrap by masking with size - 1.
     */
    private var elements = arrayOfNulls<Any?>(16)

    private fun grow() {
        val elements = elements
        val size = elements.size

        val newElements = arrayOfNulls<Any?>(size shl 1)
        // Copies head..end, then 0..head, so elements stay in FIFO order from index 0.
        elements.copyInto(newElements, 0, head)
        elements.copyInto(newElements, size - head, 0, head)

        this.elements = newElements

        head = 0
        tail = size
    }

    /**
     * Adds [element] to this queue.
     *
     * @param element the element to add
     */
    fun add(element: E) {
        elements[tail] = element
        // Wraps by mask, e.g. size 16 and tail 15 gives 15 and 16 = 0.
        tail = (elements.size - 1) and (tail + 1)

        // Growing as soon as the buffer fills keeps head == tail meaning empty only.
        if (tail == head) {
            grow()
        }
    }

    /**
     * Returns whether this queue is empty.
     */
    fun isEmpty(): Boolean = head == tail

    /**
     * Removes the first item from the queue and returns it.
     *
     * @return the first item in the queue, or null if the queue is empty
     */
    fun removeFirst(): E? {
        if (head == tail) return null

        val elements = elements

        val element = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element as E
    }
}
