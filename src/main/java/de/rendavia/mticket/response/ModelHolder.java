package de.rendavia.mticket.response;

public interface ModelHolder {
    Name getModel();
}
