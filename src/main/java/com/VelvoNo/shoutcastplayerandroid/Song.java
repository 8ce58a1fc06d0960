/*
 * Holds each attribute as the raw string read from the element, with no parsing or checking, and
 * an attribute never set stays null. mt is stored but has no getter here, and getBitrate reads br.
 */
package com.VelvoNo.shoutcastplayerandroid;

/**
 * One station of the directory's answer, as parseXMLAndStoreIt reads it from a station element's
 * attributes.
 */
public class Song {

	private String br;
	private String ct;
	private String genre;
	private String id;
	private String lc;
	private String mt;
	private String name;

	public String getBitrate() {
		return br;
	}

	public void setBitrate(String br) {
		this.br = br;
	}

	public String getCt() {
		return ct;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLc() {
		return lc;
	}

	public void setLc(String lc) {
		this.lc = lc;
	}

	public void setMt(String mt) {
		this.mt = mt;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
