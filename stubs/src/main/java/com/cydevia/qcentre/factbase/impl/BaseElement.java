/* This project's stand-in for the Cydevia platform's factbase element: id, provider, properties and children, written as XML. */
package com.cydevia.qcentre.factbase.impl;

import com.cydevia.qcentre.factbase.IBaseElement;
import com.cydevia.qcentre.factbase.Property;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class BaseElement implements IBaseElement {

	protected String kind;
	protected Map attributes = new LinkedHashMap();
	protected List properties = new ArrayList();
	protected List children = new ArrayList();

	public BaseElement(String kind, String id, String provider, BaseElement parent) {
		this.kind = kind;
		attributes.put("id", id);
		attributes.put("provider", provider);
		if (parent != null) {
			parent.children.add(this);
		}
	}

	public String getId() {
		return (String) attributes.get("id");
	}

	public String getTag() {
		return (String) attributes.get("tag");
	}

	public void setProperty(String name, String value) {
		Property property = getProperty(name);
		if (property != null) {
			properties.remove(property);
		}
		addProperty(new Property(name, value));
	}

	public Object getPropertyValue(String name) {
		Property property = getProperty(name);
		return property == null ? null : property.getValue();
	}

	public void addProperty(Property property) {
		properties.add(property);
	}

	public Property getProperty(String name) {
		for (Iterator iter = properties.iterator(); iter.hasNext();) {
			Property property = (Property) iter.next();
			if (property.getName().equals(name)) {
				return property;
			}
		}
		return null;
	}

	public void appendTo(Element parent) {
		Element el = parent.getOwnerDocument().createElement(kind);
		for (Iterator iter = attributes.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (entry.getValue() != null) {
				el.setAttribute((String) entry.getKey(), (String) entry.getValue());
			}
		}
		appendProperties(el, (Property[]) properties.toArray(new Property[properties.size()]));
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			((BaseElement) iter.next()).appendTo(el);
		}
		parent.appendChild(el);
	}

	protected static void appendProperties(Element parent, Property[] props) {
		for (int i = 0; i < props.length; i++) {
			Element el = parent.getOwnerDocument().createElement("property");
			el.setAttribute("name", props[i].getName());
			if (props[i].getValue() != null) {
				el.setAttribute("value", props[i].getValue());
			}
			appendProperties(el, props[i].getProperties());
			parent.appendChild(el);
		}
	}
}
