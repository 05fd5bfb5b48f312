/* This project's stand-in for the Cydevia platform interface IViolationFactElement: a violation fact. */
package com.cydevia.qcentre.factbase;

public interface IViolationFactElement {
}
