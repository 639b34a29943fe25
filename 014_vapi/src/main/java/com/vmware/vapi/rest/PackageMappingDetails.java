/*
 * Holds a package name, an XML namespace and an XSD file name, plus an in-memory buffer for schema
 * text. Text written through getXsdWriter accumulates in the same StringWriter that getXsdContent
 * reads, so the content is whatever has been written so far.
 */
package com.vmware.vapi.rest;

import java.io.StringWriter;
import java.io.Writer;
import java.text.MessageFormat;

/**
 * Describes the mapping of a VAPI package that needs an xsd to the
 * corresponding xsd namespace and filename.
 */
public class PackageMappingDetails {

    private String xmlNamespace;
    private String xsdFilename;
    private String packageName;
    /**
     * Final and created in each constructor, so each instance keeps one buffer for its whole life.
     * The setters change only the three names and never replace or clear it.
     */
    private final StringWriter writer;

    public PackageMappingDetails(String packageName, String xmlNamespace, String xsdFilename) {
        this.writer = new StringWriter();
        this.packageName = packageName;
        this.xmlNamespace = xmlNamespace;
        this.xsdFilename = xsdFilename;
    }
    /**
     * Starts all three names as empty strings rather than null, so getters and toString yield text
     * until a setter passes null.
     */
    public PackageMappingDetails() {
        this.writer = new StringWriter();
        packageName = "";
        xmlNamespace = "";
        xsdFilename = "";
    }

    public String getXmlNamespace() {
        return xmlNamespace;
    }

    public void setXmlNamespace(String xmlNamespace) {
        this.xmlNamespace = xmlNamespace;
    }

    public String getXsdFilename() {
        return xsdFilename;
    }

    public void setXsdFilename(String xsdFilename) {
        this.xsdFilename = xsdFilename;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getXsdContent() {
        return writer.toString();
    }

    public Writer getXsdWriter() {
        return writer;
    }

    @Override
    public String toString() {
        return MessageFormat.format(
                "[Package {0} mapped to XML namespace {1} and XSD file {2}]",
                packageName,
                xmlNamespace,
                xsdFilename);
    }
}
