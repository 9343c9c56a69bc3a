package app.graph;

public interface ci {
}
