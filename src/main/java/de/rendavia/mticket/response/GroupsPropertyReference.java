/*
 * Reference to TermGroupsStore's groups property, bound to one store instance. get() reads the
 * property through getGroups() on that receiver.
 */
package de.rendavia.mticket.response;

final class GroupsPropertyReference extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((TermGroupsStore) this.receiver).getGroups();
    }

    GroupsPropertyReference(Object obj) {
        super(obj, TermGroupsStore.class, "groups", "getGroups()Lcom/vallato/core/model/TermGroupsResponse;", 0);
    }
}
