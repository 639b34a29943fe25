// Stand-in for the sign-in service client library: tokens as signed SAML 2.0 assertions.
package com.vmware.vim.sso.client;

import com.vmware.vim.sso.PrincipalId;
import com.vmware.vim.sso.client.exception.InvalidTokenException;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A token held as its XML: an assertion with issuer, subject name, subject confirmation (with the
 * holder's certificate for holder-of-key tokens), validity conditions and two attributes,
 * renewable and delegable, enveloped-signed with XML digital signature.
 */
final class SamlTokenImpl implements SamlToken {

    private static final String NS = "urn:oasis:names:tc:SAML:2.0:assertion";
    private static final String NAME_FORMAT = "urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified";

    private final String xml;
    private final PrincipalId subject;
    private final SubjectNameId subjectNameId;
    private final Date startTime;
    private final Date expirationTime;
    private final ConfirmationType confirmationType;
    private final X509Certificate confirmationCertificate;
    private final boolean renewable;
    private final boolean delegable;

    private SamlTokenImpl(String xml, Element assertion) throws Exception {
        this.xml = xml;
        String name = text(assertion, "NameID");
        this.subjectNameId = new SubjectNameId(name, NAME_FORMAT);
        this.subject = PrincipalId.parse(name, TokenServiceSettings.defaultDomain());
        Element conditions = child(assertion, "Conditions");
        this.startTime = Date.from(Instant.parse(conditions.getAttribute("NotBefore")));
        this.expirationTime = Date.from(Instant.parse(conditions.getAttribute("NotOnOrAfter")));
        Element confirmation = child(assertion, "SubjectConfirmation");
        this.confirmationType = ConfirmationType.fromMethod(confirmation.getAttribute("Method"));
        if (confirmationType == null) {
            throw new IllegalArgumentException("Unknown confirmation " + confirmation.getAttribute("Method"));
        }
        NodeList certs = confirmation.getElementsByTagNameNS(XMLSignature.XMLNS, "X509Certificate");
        this.confirmationCertificate = certs.getLength() == 0 ? null
                : (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                        new ByteArrayInputStream(Base64.getMimeDecoder().decode(certs.item(0).getTextContent())));
        this.renewable = Boolean.parseBoolean(attribute(assertion, "renewable"));
        this.delegable = Boolean.parseBoolean(attribute(assertion, "delegable"));
    }

    /**
     * Builds and signs a new token. Without a signing key the token is left unsigned.
     */
    static SamlTokenImpl issue(String issuer, PrincipalId subject, X509Certificate holderCert,
            long start, long end, boolean renewable, boolean delegable,
            KeyStore.PrivateKeyEntry signingKey) throws Exception {
        Document doc = newDocumentBuilderFactory().newDocumentBuilder().newDocument();
        Element assertion = doc.createElementNS(NS, "saml2:Assertion");
        doc.appendChild(assertion);
        // Declared explicitly so that the signed form and the parsed form canonicalize alike.
        assertion.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:saml2", NS);
        assertion.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ds", XMLSignature.XMLNS);
        assertion.setAttribute("ID", "_" + UUID.randomUUID());
        assertion.setAttribute("IssueInstant", Instant.ofEpochMilli(start).toString());
        assertion.setAttribute("Version", "2.0");
        add(assertion, "Issuer", issuer);
        Element subjectEl = add(assertion, "Subject", null);
        add(subjectEl, "NameID", subject.toString()).setAttribute("Format", NAME_FORMAT);
        Element confirmation = add(subjectEl, "SubjectConfirmation", null);
        confirmation.setAttribute("Method", (holderCert == null ? ConfirmationType.BEARER
                : ConfirmationType.HOLDER_OF_KEY).method());
        if (holderCert != null) {
            Element data = add(confirmation, "SubjectConfirmationData", null);
            Element keyInfo = (Element) data.appendChild(doc.createElementNS(XMLSignature.XMLNS, "ds:KeyInfo"));
            Element x509Data = (Element) keyInfo.appendChild(doc.createElementNS(XMLSignature.XMLNS, "ds:X509Data"));
            x509Data.appendChild(doc.createElementNS(XMLSignature.XMLNS, "ds:X509Certificate"))
                    .setTextContent(Base64.getEncoder().encodeToString(holderCert.getEncoded()));
        }
        Element conditions = add(assertion, "Conditions", null);
        conditions.setAttribute("NotBefore", Instant.ofEpochMilli(start).toString());
        conditions.setAttribute("NotOnOrAfter", Instant.ofEpochMilli(end).toString());
        Element statement = add(assertion, "AttributeStatement", null);
        addAttribute(statement, "renewable", renewable);
        addAttribute(statement, "delegable", delegable);
        if (signingKey != null) {
            sign(doc, signingKey);
        }
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return new SamlTokenImpl(out.toString(), assertion);
    }

    /**
     * Reads a token and checks that one of the trusted certificates signed it.
     */
    static SamlTokenImpl parse(String xml, X509Certificate[] trustedCertificates)
            throws InvalidTokenException {
        try {
            Document doc = newDocumentBuilderFactory().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
            NodeList signatures = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
            if (signatures.getLength() == 0) {
                throw new InvalidTokenException("The token is not signed");
            }
            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            boolean trusted = false;
            for (int i = 0; trustedCertificates != null && i < trustedCertificates.length && !trusted; i++) {
                DOMValidateContext context = new DOMValidateContext(
                        trustedCertificates[i].getPublicKey(), signatures.item(0));
                trusted = factory.unmarshalXMLSignature(context).validate(context);
            }
            if (!trusted) {
                throw new InvalidTokenException("The token is not signed by a trusted certificate");
            }
            return new SamlTokenImpl(xml, doc.getDocumentElement());
        } catch (InvalidTokenException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidTokenException("Cannot parse token: " + e.getMessage(), e);
        }
    }

    private static void sign(Document doc, KeyStore.PrivateKeyEntry key) throws Exception {
        XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
        Reference reference = factory.newReference("", factory.newDigestMethod(DigestMethod.SHA256, null),
                Collections.singletonList(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)),
                null, null);
        String method = "EC".equals(key.getPrivateKey().getAlgorithm())
                ? SignatureMethod.ECDSA_SHA256 : SignatureMethod.RSA_SHA256;
        SignedInfo signedInfo = factory.newSignedInfo(
                factory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
                factory.newSignatureMethod(method, null), Collections.singletonList(reference));
        KeyInfoFactory keyInfoFactory = factory.getKeyInfoFactory();
        KeyInfo keyInfo = keyInfoFactory.newKeyInfo(Collections.singletonList(
                keyInfoFactory.newX509Data(Collections.singletonList(key.getCertificate()))));
        factory.newXMLSignature(signedInfo, keyInfo).sign(
                new DOMSignContext(key.getPrivateKey(), doc.getDocumentElement()));
    }

    private static DocumentBuilderFactory newDocumentBuilderFactory() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory;
    }

    private static Element add(Element parent, String name, String text) {
        Element child = parent.getOwnerDocument().createElementNS(NS, "saml2:" + name);
        if (text != null) {
            child.setTextContent(text);
        }
        parent.appendChild(child);
        return child;
    }

    private static void addAttribute(Element statement, String name, boolean value) {
        Element attribute = add(statement, "Attribute", null);
        attribute.setAttribute("Name", name);
        add(attribute, "AttributeValue", Boolean.toString(value));
    }

    private static Element child(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS(NS, name);
        if (nodes.getLength() == 0) {
            throw new IllegalArgumentException("Missing element " + name);
        }
        return (Element) nodes.item(0);
    }

    private static String text(Element parent, String name) {
        return child(parent, name).getTextContent().trim();
    }

    private static String attribute(Element assertion, String name) {
        NodeList attributes = assertion.getElementsByTagNameNS(NS, "Attribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            Element attribute = (Element) attributes.item(i);
            if (name.equals(attribute.getAttribute("Name"))) {
                return text(attribute, "AttributeValue");
            }
        }
        return null;
    }

    @Override
    public PrincipalId getSubject() {
        return subject;
    }

    @Override
    public SubjectNameId getSubjectNameId() {
        return subjectNameId;
    }

    @Override
    public Date getStartTime() {
        return new Date(startTime.getTime());
    }

    @Override
    public Date getExpirationTime() {
        return new Date(expirationTime.getTime());
    }

    @Override
    public ConfirmationType getConfirmationType() {
        return confirmationType;
    }

    @Override
    public X509Certificate getConfirmationCertificate() {
        return confirmationCertificate;
    }

    @Override
    public boolean isRenewable() {
        return renewable;
    }

    @Override
    public boolean isDelegable() {
        return delegable;
    }

    @Override
    public String toXml() {
        return xml;
    }

    @Override
    public String toString() {
        return "SamlToken[subject=" + subject + ", confirmation=" + confirmationType
                + ", valid " + startTime.toInstant() + " - " + expirationTime.toInstant() + "]";
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SamlTokenImpl && xml.equals(((SamlTokenImpl) obj).xml);
    }

    @Override
    public int hashCode() {
        return xml.hashCode();
    }
}
