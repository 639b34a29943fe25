#!/bin/bash
# Makes the key stores and the CRL of the tests (committed under ../resources); run again only
# to replace them. Needs keytool and openssl. Every store is JKS with the password "secret";
# certificates are valid for 100 years.
set -euo pipefail
R=$(cd "$(dirname "$0")/../resources" && pwd)
T=$(mktemp -d)
trap 'rm -rf "$T"' EXIT
P=secret
DAYS=36500
gen() { # store alias dname [extra keytool options]
    local store=$1 alias=$2 dname=$3
    shift 3
    keytool -genkeypair -keystore "$store" -storetype JKS -storepass $P -keypass $P \
        -alias "$alias" -dname "$dname" -keyalg RSA -keysize 2048 -validity $DAYS "$@"
}
mkdir -p "$R/ssltest" "$R/sso"
rm -f "$R"/ssltest/*.jks "$R"/ssltest/crl.pem "$R"/sso/*.jks

# server keys: localhost by common name, another key for localhost, localhost by alternative name
gen "$R/ssltest/localhost.jks" localhost "CN=localhost, O=vAPI test"
gen "$R/ssltest/localhost_otherkey.jks" localhost "CN=localhost, O=vAPI test other"
gen "$R/ssltest/localhost_alt.jks" localhost "CN=alternative, O=vAPI test" -ext SAN=dns:localhost
# client key of the client authentication tests
gen "$R/ssltest/client.jks" client "CN=client, O=vAPI test"

# a CA, a server key signed by it and a CRL of the CA which revokes that key
openssl req -x509 -newkey rsa:2048 -nodes -keyout "$T/ca.key" -out "$T/ca.pem" -days $DAYS \
    -subj "/O=vAPI test/CN=vAPI test CA" -addext basicConstraints=critical,CA:true \
    -addext keyUsage=critical,keyCertSign,cRLSign 2>/dev/null
keytool -importcert -noprompt -keystore "$R/ssltest/crl_ca_truststore.jks" -storetype JKS \
    -storepass $P -alias ca -file "$T/ca.pem"
gen "$T/server.jks" localhost "CN=localhost, O=vAPI test CRL"
keytool -certreq -keystore "$T/server.jks" -storepass $P -alias localhost -file "$T/server.csr"
cat > "$T/ca.cnf" <<CNF
[ ca ]
default_ca = test_ca
[ test_ca ]
database = $T/index.txt
serial = $T/serial
crlnumber = $T/crlnumber
new_certs_dir = $T
certificate = $T/ca.pem
private_key = $T/ca.key
default_md = sha256
default_days = $DAYS
default_crl_days = $DAYS
policy = any
unique_subject = no
[ any ]
organizationName = supplied
commonName = supplied
CNF
touch "$T/index.txt"; echo 1000 > "$T/serial"; echo 1000 > "$T/crlnumber"
openssl ca -batch -config "$T/ca.cnf" -in "$T/server.csr" -out "$T/server.pem" -notext 2>/dev/null
keytool -importcert -noprompt -keystore "$T/server.jks" -storepass $P -alias ca -file "$T/ca.pem"
keytool -importcert -noprompt -keystore "$T/server.jks" -storepass $P -alias localhost \
    -file "$T/server.pem"
keytool -delete -keystore "$T/server.jks" -storepass $P -alias ca
cp "$T/server.jks" "$R/ssltest/crl_server_key.jks"
openssl ca -batch -config "$T/ca.cnf" -revoke "$T/server.pem" 2>/dev/null
openssl ca -batch -config "$T/ca.cnf" -gencrl -out "$R/ssltest/crl.pem" 2>/dev/null

# the token signing key of the token service and the key of holder-of-key tokens
gen "$R/sso/sts.jks" sts "CN=token service, O=vAPI test"
gen "$R/sso/holder.jks" holder "CN=holder, O=vAPI test"
