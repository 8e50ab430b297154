/*
 * Packages an intercepted EventThread.processEvent call as an AspectJ around closure, so advice
 * can resume the original event processing later.
 */
package org.apache.zookeeper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientCnxn$EventThread$AjcClosure1 extends AroundClosure {

	public ClientCnxn$EventThread$AjcClosure1(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] state){
		Object[] state_arr = (Object[])super.state;
		// Reads the stored state, not the argument: index 0 is the thread, 1 the event, 2 the join
		// point.
		org.apache.zookeeper.ClientCnxn.EventThread.processEvent_aroundBody0((ClientCnxn.EventThread) state_arr[0], state_arr[1], (JoinPoint)state_arr[2]);
		return null;
	}

}
