/*
 * Receives a tick carrying a long value and a finish callback.
 */
package com.welnelor.neighbours.interfaces;

public interface ITimeCount {

   void OnTickListener(long l);
   void OnFinish();
}
