/*
 * Empty interface with no methods; LogcatLogger implements it and LoggerHolder hands it out.
 */
package app.logging;

@SuppressWarnings("unused")
public interface Logger {
}
