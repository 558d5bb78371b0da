/*
 * Maps each message code to its class, taking the code from the class's SignalCode annotation. The
 * config request and response types are registered when the class loads.
 */
package com.calvomex.config.serializer;

import com.calvomex.config.protocol.GetCommonConfigReq;
import com.calvomex.config.protocol.GetCommonConfigResp;

import java.util.HashMap;
import java.util.Map;

public class MessageRecognizer {
	private static Map<Integer, Class> m_MessageClasses = new HashMap<Integer, Class>();

	static {
		addClass(GetCommonConfigReq.class);
		addClass(GetCommonConfigResp.class);
	}

	public static Class getClassByCode(int code) {
		if(m_MessageClasses.containsKey(code)) {
			return m_MessageClasses.get(code);
		} else {
			return null;
		}
	}

	public static boolean addClass(Class clazz) {
		SignalCode codeAttribute = AttributeUitl.getMessageAttribute(clazz);
		// A class without SignalCode is rejected, and the first class registered for a code keeps
		// it, so a duplicate returns false.
		if(codeAttribute != null && !m_MessageClasses.containsKey(codeAttribute.messageCode())) {
			m_MessageClasses.put(codeAttribute.messageCode(), clazz);
			return true;
		}
		return false;
	}
}
