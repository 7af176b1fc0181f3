module security

go 1.26.8

require (
	github.com/decred/dcrd/dcrec/secp256k1/v4 v4.4.1
	golang.org/x/crypto v0.60.0
	golang.org/x/mobile v0.0.0-20261011034528-197770444867
)

require golang.org/x/sys v0.50.0 // indirect
