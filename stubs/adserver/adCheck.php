{"ad": true}
