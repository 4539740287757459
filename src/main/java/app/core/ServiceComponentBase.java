package app.core;

/**
 * Generated component base.
 */
public abstract class ServiceComponentBase implements h.a.a.a.a, h.a.a.b.c.a.a_2, h.a.b.a {

}
