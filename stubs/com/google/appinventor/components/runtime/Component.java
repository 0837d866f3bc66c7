// Stand-in for App Inventor's Component: what a screen holds and what fires events.
package com.google.appinventor.components.runtime;

public interface Component {
}
