// Stand-in for the error reporter's empty hint object.
package io.sentry.hints;

public class j_2 {
}
