/*
 * Decides whether two visitable nodes match; the nested singleton accepts every pair, giving a
 * comparator that never filters anything out.
 */
package de.rendavia.mticket.response;

public interface ChangeComparator {
    boolean matches(VisitableNode visitableNode, VisitableNode visitableNode2);

    public static final class AcceptAllComparator implements ChangeComparator {
        /**
         * Shared stateless instance; the private constructor keeps it the only one.
         */
        public static final AcceptAllComparator INSTANCE = new AcceptAllComparator();

        private AcceptAllComparator() {
        }

        @Override
        public boolean matches(VisitableNode what, VisitableNode from) {
            Intrinsics.f(what, "what");
            Intrinsics.f(from, "from");
            return true;
        }
    }

}
