package util;

/** Stand-in for the library base class of app.sync.SharedState; it holds nothing. */
public abstract class BaseState {
}
