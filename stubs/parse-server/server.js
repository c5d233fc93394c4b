// server.js: local parse-server (mounted at /parse) plus static /media on 127.0.0.1:1337; config from env set by start.sh
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const e = process.env;
(async () => {
  const api = new ParseServer({
    appId: 'livewallpapers', clientKey: 'livewallpapers-client-key', masterKey: e.PARSE_MASTER_KEY,
    masterKeyIps: ['127.0.0.1', '::1'], databaseURI: e.PARSE_DATABASE_URI,
    serverURL: 'http://127.0.0.1:1337/parse',
  });
  await api.start();
  const app = express();
  app.use('/media', express.static(path.join(__dirname, 'media')));
  app.use('/parse', api.app);
  app.listen(1337, '127.0.0.1', () => console.log('parse-server on http://127.0.0.1:1337/parse'));
})();
